/*
 * Aliases a mutable map from string keys to ImageVariation values.
 */
package com.lorvivia.domian

typealias ImageVariationMap = MutableMap<String, ImageVariation>
