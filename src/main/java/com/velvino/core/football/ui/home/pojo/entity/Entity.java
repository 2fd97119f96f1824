package com.velvino.core.football.ui.home.pojo.entity;

import java.util.List;

/**
 * The entity feed ("football_entity"): the teams or players asked for, with their images.
 */
public class Entity {

    private List<Table> Table;

    public List<Table> getTable() {
        return Table;
    }
}
