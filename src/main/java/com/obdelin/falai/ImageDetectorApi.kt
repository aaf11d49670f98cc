package com.obdelin.falai

private const val BASE_URL = "https://fal.run/fal-ai/"
