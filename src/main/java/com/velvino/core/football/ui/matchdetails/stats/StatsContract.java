/*
 * An empty public class that declares no members and has no behaviour.
 */
package com.velvino.core.football.ui.matchdetails.stats;

public class StatsContract {
}
