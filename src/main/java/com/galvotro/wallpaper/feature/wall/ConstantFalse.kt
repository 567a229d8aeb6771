package com.galvotro.wallpaper.feature.wall

// Function that always returns false
class ConstantFalse : () -> Boolean {

  override fun invoke(): Boolean = false

  companion object {
    /**
     * Shared instance; the class holds no state.
     */
    val instance = ConstantFalse()
  }
}
