/*
 * Keeps four fixed authors, each a name with a drawable resource, and maps a name string back to
 * its author.
 */
package com.galvotro.wallpaper.model

import androidx.annotation.DrawableRes
import com.galvotro.wallpaper.R

class Author(
	val name: String,
	@DrawableRes val imageRes: Int,
) {
	
	companion object {
		
		private val authors = arrayOf(
			Author(
				"Anna Berg",
				R.drawable.img_author_frolova
			),
			Author(
				"Pixelfox",
				R.drawable.img_author_shkaf
			),
			Author(
				"Maria Linde",
				R.drawable.img_author_pylaeva
			),
			Author(
				"Oleg Sand",
				R.drawable.img_author_lyskov
			)
		)
		
		/**
		 * Case-sensitive exact match over a linear scan; the first equal name wins, and any other
		 * spelling returns null.
		 */
		fun findAuthor(name: String): Author? {
			for (it in authors) {
				if (it.name == name)
					return it
			}
			return null
		}
	}
}
