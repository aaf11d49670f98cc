package com.telladex.aigenerator.domain.entities

fun List<AiModel>.sortByPriorityAndPro(): List<AiModel> =
    this.sortedWith(
        compareBy<AiModel> { it.requiresPro }
            .thenBy { it.priority }
    )
