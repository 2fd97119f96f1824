/*
 * Exception subclass that carries only a caller-supplied message and no cause.
 */
package com.velvino.core.login

class InvalidDataException(message: String) : Exception(message)
