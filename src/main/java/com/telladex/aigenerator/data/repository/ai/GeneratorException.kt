/*
 * Defines an exception type built from a message alone, with no cause.
 */
package com.telladex.aigenerator.data.repository.ai

class GeneratorException(message: String) : Exception(message)
