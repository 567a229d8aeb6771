/*
 * Alias for an insertion-ordered map from each Tab to its DataSourceFactoryHolder.
 */
package com.galvotro.wallpaper.model

typealias SortMap = LinkedHashMap<Tab, DataSourceFactoryHolder>
