/*
 * Views one row or one column of an ArrayTable as an indexed map. Cells are read and written
 * through the table, using the fixed index together with a varying position.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

public final class RowColumnView extends IndexedMapView {
   public final int index;
   public final ArrayTable table;
   public final int axis;

   // axis 0 walks the rows at a fixed column, any other axis walks the columns at a fixed row
   @Override
   public final Object getValue(int position) {
      int axis = this.axis;
      int index = this.index;
      ArrayTable table = this.table;
      switch(axis) {
         case 0:
            return table.at(position, index);
         default:
            return table.at(index, position);
      }
   }

   @Override
   public final Object setValue(int position, Object value) {
      int axis = this.axis;
      int index = this.index;
      ArrayTable table = this.table;
      switch(axis) {
         case 0:
            // Returns whatever table.set returns for that cell.
            return table.set(position, index, value);
         default:
            return table.set(index, position, value);
      }
   }

   public RowColumnView(ArrayTable table, int index, int axis) {
      // Axis 1 passes ArrayTable.h to the base view, and every other axis passes ArrayTable.g.
      super(axis == 1 ? ArrayTable.h(table) : ArrayTable.g(table));
      this.axis = axis;
      this.table = table;
      this.index = index;
   }

   @Override
   public final String getKeyRole() {
      switch(this.axis) {
         case 0:
            return "Row";
         default:
            return "Column";
      }
   }
}
