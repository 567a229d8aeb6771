// Stand-in for Realm's io.realm.ObjectChangeSet, used because the native Realm core can't run on a desktop JVM.
package io.realm;

/** Details of an object change; the stand-in never supplies one (listeners receive null). */
public interface ObjectChangeSet {
}
