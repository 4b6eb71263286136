// Stand-in for Realm 0.8x (io.realm.RealmList): a list over a row's link-list column; adding and
// clearing change that column.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;

public class RealmList<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;

    public RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, view.getTargetRowIndex(location));
    }

    @Override
    public boolean add(E object) {
        view.add(object.realmGetRow().getIndex());
        return true;
    }

    @Override
    public void clear() {
        view.clear();
    }

    @Override
    public int size() {
        return (int) view.size();
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }
}
