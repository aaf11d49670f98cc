package com.telladex.aigenerator.domain.entities

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every AiRequest subtype.
@OptIn(InternalSerializationApi::class)
internal object AiRequestSerializerClosure : () -> KSerializer<AiRequest> {
    /**
     * Each call constructs a new SealedClassSerializer, since this object caches nothing.
     */
    override fun invoke(): KSerializer<AiRequest> {
        // The two arrays are matched by index, so ImageToImage pairs with
        // ImageToImage.serializer(), and any added subtype needs entries in both at the same
        // position.
        return SealedClassSerializer(
            "com.telladex.aigenerator.domain.entities.AiRequest",
            AiRequest::class,
            arrayOf(AiRequest.ImageToImage::class, AiRequest.TextToImage::class),
            arrayOf(AiRequest.ImageToImage.serializer(), AiRequest.TextToImage.serializer())
        )
    }
}
