/*
 * Contract for services that look up a Realm object by integer id.
 */
package co.pellavel.services;

import io.realm.RealmObject;

public interface BaseModelService {
    public RealmObject findById(int id);
}
