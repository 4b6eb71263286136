/*
 * Contract for holders of list items: bulk add, single add, positional add, clear.
 */
package co.pellavel.interfaces;

import java.util.List;

public interface IDataSource {

    public void addItems(List<?> items);

    public void addItem(Object item);

    public void addItem(Object item, int position);

    public void clearAllItems();
}
