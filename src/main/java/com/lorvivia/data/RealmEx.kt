/*
 * Wraps Realm's default instance in transaction helpers and query shortcuts. transact runs a block
 * inside a transaction and commits it, or cancels and rethrows if the block throws. transactAsync
 * does the same work but reports the outcome through a Deferred. The query functions all end in
 * realm.where.
 */
package com.lorvivia.data

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

fun transact(transaction: (realm: Realm) -> Unit) {
    Realm.getDefaultInstance().use {
        it.beginTransaction()
        try {
            transaction(it)
        } catch (t: Throwable) {
            // Cancelling before the rethrow means no transaction is left open when use closes the
            // instance.
            if (it.isInTransaction) it.cancelTransaction()
            throw t
        }
        it.commitTransaction()
    }
}

/**
 * The work runs on the calling thread, so the returned deferred is already complete. It holds
 * either result or the thrown error.
 */
fun <T : Any> transactAsync(result: T, action: (realm: Realm) -> Unit): Deferred<T> {
    val deferred = CompletableDeferred<T>()
    Realm.getDefaultInstance().use { realm ->
        deferred.invokeOnCompletion {
            if (realm.isInTransaction) realm.cancelTransaction()
        }
        try {
            realm.beginTransaction()
            action(realm)
            realm.commitTransaction()
            deferred.complete(result)
        } catch (t: Throwable) {
            deferred.completeExceptionally(t)
        }
    }
    return deferred
}

/**
 * The receiver is the result, e.g. Unit.transactAsync { ... }.
 */
@JvmName("transactAsyncWith")
fun <T : Any> T.transactAsync(transaction: (realm: Realm) -> Unit): Deferred<T> = transactAsync(this, transaction)

fun <T : RealmModel> defaultQuery(clazz: Class<T>): RealmQuery<T> = query(Realm.getDefaultInstance(), clazz)

fun <T : RealmModel> query(realm: Realm, clazz: Class<T>): RealmQuery<T> = realm.where(clazz)

@JvmName("queryOf")
fun <T : RealmModel> Realm.query(clazz: Class<T>): RealmQuery<T> = query(this, clazz)
