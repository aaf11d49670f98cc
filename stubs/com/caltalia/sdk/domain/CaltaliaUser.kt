// Stand-in for the Caltalia SDK's user model (only a type to the app).
package com.caltalia.sdk.domain

class CaltaliaUser
