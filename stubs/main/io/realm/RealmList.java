// Stand-in for Realm's io.realm.RealmList, used because the native Realm core can't run on a desktop JVM.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/** A plain list; storing an object copies its lists (linked objects are stored as their own rows). */
public class RealmList<E> extends ArrayList<E> {

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
