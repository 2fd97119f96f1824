/*
 * XML-backed model holding child models, counted and fetched by index; cleanup does nothing by
 * default.
 */
package com.ralnodor.ndtv.model;

public abstract class DataModelGroup extends BaseDataModel {

    public abstract int getModelsCount();

    public abstract DataModel getDataModelAt(int index);

    public void cleanup() {

    }
}
