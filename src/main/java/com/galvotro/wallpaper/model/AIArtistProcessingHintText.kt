/*
 * Keeps eight fixed hint entries, each a numeric id paired with a string resource id, and hands
 * out either the whole array or one entry picked at random.
 */
package com.galvotro.wallpaper.model

import com.galvotro.wallpaper.R

data class AIArtistProcessingHintText(
	val id: Int,
	val textResId: Int,
) {
	
	companion object {
		
		private val list = arrayOf(
			AIArtistProcessingHintText(
				1,
				R.string.ai_artist_processing_hint_text_1
			),
			AIArtistProcessingHintText(
				2,
				R.string.ai_artist_processing_hint_text_2
			),
			AIArtistProcessingHintText(
				3,
				R.string.ai_artist_processing_hint_text_3
			),
			AIArtistProcessingHintText(
				4,
				R.string.ai_artist_processing_hint_text_4
			),
			AIArtistProcessingHintText(
				5,
				R.string.ai_artist_processing_hint_text_5
			),
			AIArtistProcessingHintText(
				6,
				R.string.ai_artist_processing_hint_text_6
			),
			AIArtistProcessingHintText(
				7,
				R.string.ai_artist_processing_hint_text_7
			),
			AIArtistProcessingHintText(
				8,
				R.string.ai_artist_processing_hint_text_8
			),
		)
		
		fun getList() = list
		
		/**
		 * Picks uniformly with Kotlin's default random source, so two calls in a row can return
		 * the same entry; the array is never empty, so random() cannot throw here.
		 */
		fun getRandom() = list.random()
	}
}
