/*
 * Enum of photo categories: PHOTO, CHARACTERS, CELEBS and ART.
 */
package com.telladex.aigenerator.domain.entities

enum class TypePhotos {
    PHOTO, CHARACTERS, CELEBS, ART
}
