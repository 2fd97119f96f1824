/*
 * Gives a list of exit-poll items its own concrete class type.
 */
package com.velvino.core.config.model

class ExitPollsWrapper : ArrayList<ExitPollsItem>()
