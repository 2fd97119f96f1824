/*
 * Declares no fields or methods, so it adds no state or behaviour.
 */
package com.velvino.core.football.ui.matchdetails.pojo;

public class BasePojo {
}
