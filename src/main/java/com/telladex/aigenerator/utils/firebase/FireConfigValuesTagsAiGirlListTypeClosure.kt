/*
 * TypeToken subclass keeping List<TagsGroup> element type available to Gson.
 */
package com.telladex.aigenerator.utils.firebase

import com.google.gson.reflect.TypeToken
import com.telladex.aigenerator.domain.entities.TagsGroup

class FireConfigValuesTagsAiGirlListTypeClosure : TypeToken<List<TagsGroup>>()
