package com.lorvivia.data

import io.realm.annotations.RealmModule

/**
 * With library set, every Realm model class here belongs to this module, and a consuming app must
 * register it explicitly.
 */
@RealmModule(allClasses = true, library = true)
class WallCraftDataModule
