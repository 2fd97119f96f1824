/*
 * Declares one Boolean query, shouldShowEditionMenu, for implementers to answer.
 */
package com.velvino.core.utils.interfaces

interface EditionMenu {
     fun shouldShowEditionMenu(): Boolean
}
