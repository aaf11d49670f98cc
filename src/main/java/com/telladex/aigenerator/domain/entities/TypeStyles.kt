/*
 * Enum of style kinds: REALISTIC, ANIME, CARTOON and IMPRESS.
 */
package com.telladex.aigenerator.domain.entities

enum class TypeStyles {
    REALISTIC, ANIME, CARTOON, IMPRESS
}
