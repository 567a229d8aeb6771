/*
 * Defines a fixed catalogue of seventy image styles, each with a numeric id, an
 * underscore-separated key, a display title and a drawable preview, all held in one private array
 * inside the companion object. Callers either take the whole array through getList or turn a
 * stored id back into its entry through getById, which walks that same array. Nothing is added or
 * removed at run time, so the array built when the companion is initialised is the single source
 * for both calls.
 */
package com.galvotro.wallpaper.model

import com.galvotro.wallpaper.R

/**
 * As a data class, equality, hashCode and toString cover id, name, title and imageRes together;
 * name is the lowercase key with spaces and punctuation replaced by underscores, title is the text
 * with them kept, and imageRes is a drawable resource id.
 */
data class AIArtistStyle(
	val id: Int,
	val name: String,
	val title: String,
	val imageRes: Int,
) {
	
	/**
	 * Companion members act as static lookups, so the catalogue is built once, when the companion
	 * is first initialised, and every caller shares it.
	 */
	companion object {
		
		/**
		 * Iterating getList sees entries in this order, and ids run 1 to 70 in the same order
		 * without gaps, so each id is its index plus one. Keys and titles differ only in spacing
		 * and punctuation: entry 22 pairs key 1970_s_1975 with title 1970s, 1975, and entry 19
		 * pairs child_s_drawing with Child’s drawing. A new entry needs an unused id, because
		 * getById returns only the first match.
		 */
		private val list = arrayOf(
			AIArtistStyle(
				1,
				"dark",
				"Dark",
				R.drawable.ai_artist_style_dark_sea
			),
			AIArtistStyle(
				2,
				"abstract",
				"Abstract",
				R.drawable.ai_artist_style_abstract_sea
			),
			AIArtistStyle(
				3,
				"artstation_hd",
				"Artstation hd",
				R.drawable.ai_artist_style_artstation_hd_sea
			),
			AIArtistStyle(
				4,
				"neon",
				"Neon",
				R.drawable.ai_artist_style_neon_sea
			),
			AIArtistStyle(
				5,
				"unsplash_contest_winner",
				"Unsplash contest winner",
				R.drawable.ai_artist_style_unsplash_content_winner_sea
			),
			AIArtistStyle(
				6,
				"matte_background",
				"Matte background",
				R.drawable.ai_artist_style_matte_background_sea
			),
			AIArtistStyle(
				7,
				"vincent_van_gogh",
				"Vincent van Gogh",
				R.drawable.ai_artist_style_vincent_van_gog
			),
			AIArtistStyle(
				8,
				"minimalist",
				"Minimalist",
				R.drawable.ai_artist_style_minimalist_sea
			),
			AIArtistStyle(
				9,
				"smooth",
				"Smooth",
				R.drawable.ai_artist_style_smooth_sea
			),
			AIArtistStyle(
				10,
				"ambient_occlusion",
				"Ambient occlusion",
				R.drawable.ai_artist_style_ambient_occlusion_sea
			),
			AIArtistStyle(
				11,
				"low_poly",
				"Low poly",
				R.drawable.ai_artist_style_low_poly_sea
			),
			AIArtistStyle(
				12,
				"rendered_in_cinema_4_d",
				"Rendered in Cinema4D",
				R.drawable.ai_artist_style_rendered_in_cinema4d_sea
			),
			AIArtistStyle(
				13,
				"salvador_dali",
				"Salvador Dali",
				R.drawable.ai_artist_style_salvador_dali_sea
			),
			AIArtistStyle(
				14,
				"rendered_in_maya",
				"Rendered in Maya",
				R.drawable.ai_artist_style_rendered_in_maya_sea
			),
			AIArtistStyle(
				15,
				"volumetric_lighting",
				"Volumetric lighting",
				R.drawable.ai_artist_style_volumetric_lighting_sea
			),
			AIArtistStyle(
				16,
				"pencil_sketch",
				"Pencil sketch",
				R.drawable.ai_artist_style_pencil_sketch_sea
			),
			AIArtistStyle(
				17,
				"kodak_ektar",
				"Kodak Ektar",
				R.drawable.ai_artist_style_kodak_ektar_sea
			),
			AIArtistStyle(
				18,
				"watercolor",
				"Watercolor",
				R.drawable.ai_artist_style_watercolor_sea
			),
			AIArtistStyle(
				19,
				"child_s_drawing",
				"Child’s drawing",
				R.drawable.ai_artist_style_childs_drawing
			),
			AIArtistStyle(
				20,
				"parallax",
				"Parallax",
				R.drawable.ai_artist_style_parallax_sea
			),
			AIArtistStyle(
				21,
				"geometric",
				"Geometric",
				R.drawable.ai_artist_style_geometric_sea
			),
			AIArtistStyle(
				22,
				"1970_s_1975",
				"1970s, 1975",
				R.drawable.ai_artist_style_1970s_1975_sea
			),
			AIArtistStyle(
				23,
				"rococo",
				"Rococo",
				R.drawable.ai_artist_style_rococo_sea
			),
			AIArtistStyle(
				24,
				"made_of_wire",
				"Made of wire",
				R.drawable.ai_artist_style_made_of_wire
			),
			AIArtistStyle(
				25,
				"1920_s_1925",
				"1920s, 1925",
				R.drawable.ai_artist_style_1920s_1925_sea
			),
			AIArtistStyle(
				26,
				"holographic",
				"Holographic",
				R.drawable.ai_artist_style_holographic_sea
			),
			AIArtistStyle(
				27,
				"associated_press_photo",
				"Associated Press photo",
				R.drawable.ai_artist_style_associated_press_photo_sea
			),
			AIArtistStyle(
				28,
				"art_on_instagram",
				"Art on Instagram",
				R.drawable.ai_artist_style_art_on_instagram_sea
			),
			AIArtistStyle(
				29,
				"bokeh",
				"Bokeh",
				R.drawable.ai_artist_style_bokeh_sea
			),
			AIArtistStyle(
				30,
				"aivazovsky",
				"Aivazovsky",
				R.drawable.ai_artist_style_aivazovsky_sea
			),
			AIArtistStyle(
				31,
				"digital_illustration",
				"Digital illustration",
				R.drawable.ai_artist_style_digital_illustration_sea
			),
			AIArtistStyle(
				32,
				"made_of_liquid_metal",
				"Made of liquid metal",
				R.drawable.ai_artist_style_made_of_liquid_metal_sea
			),
			AIArtistStyle(
				33,
				"acrylic_art",
				"Acrylic art",
				R.drawable.ai_artist_style_acrylic_art_sea
			),
			AIArtistStyle(
				34,
				"flickering_light",
				"Flickering light",
				R.drawable.ai_artist_style_flickering_light_sea
			),
			AIArtistStyle(
				35,
				"made_of_mist",
				"Made of mist",
				R.drawable.ai_artist_style_made_of_mist_sea
			),
			AIArtistStyle(
				36,
				"glowing_neon",
				"Glowing neon",
				R.drawable.ai_artist_style_glowing_neon_sea
			),
			AIArtistStyle(
				37,
				"made_of_paperclips",
				"Made of paperclips",
				R.drawable.ai_artist_style_made_of_paperclips_sea
			),
			AIArtistStyle(
				38,
				"egyptian_art",
				"Egyptian art",
				R.drawable.ai_artist_style_egyptian_art_sea
			),
			AIArtistStyle(
				39,
				"fauvism",
				"Fauvism",
				R.drawable.ai_artist_style_fauvism_sea
			),
			AIArtistStyle(
				40,
				"charcoal_drawing",
				"Charcoal drawing",
				R.drawable.ai_artist_style_charcoal_drawing_sea
			),
			AIArtistStyle(
				41,
				"da_vinci",
				"Da Vinci",
				R.drawable.ai_artist_style_da_vinci_sea
			),
			AIArtistStyle(
				42,
				"art_deco",
				"Art Deco",
				R.drawable.ai_artist_style_art_deco_sea
			),
			AIArtistStyle(
				43,
				"photocollage",
				"Photocollage",
				R.drawable.ai_artist_style_photocollage_sea
			),
			AIArtistStyle(
				44,
				"3840_x_2160",
				"3840x2160",
				R.drawable.ai_artist_style_3840x2160_sea
			),
			AIArtistStyle(
				45,
				"surrealist",
				"Surrealist",
				R.drawable.ai_artist_style_surrealist_sea
			),
			AIArtistStyle(
				46,
				"tim_burton",
				"Tim Burton",
				R.drawable.ai_artist_style_tim_burton_sea
			),
			AIArtistStyle(
				47,
				"ukiyo_e",
				"Ukiyo-e",
				R.drawable.ai_artist_style_ukiyo_e_sea
			),
			AIArtistStyle(
				48,
				"pixel_perfect",
				"Pixel perfect",
				R.drawable.ai_artist_style_pixel_perfect_sea
			),
			AIArtistStyle(
				49,
				"matte_drawing",
				"Matte drawing",
				R.drawable.ai_artist_style_matte_drawing_sea
			),
			AIArtistStyle(
				50,
				"tri_x_400_tx",
				"Tri-X 400 TX",
				R.drawable.ai_artist_style_tri_x_400_tx_sea
			),
			AIArtistStyle(
				51,
				"featured_on_artstation",
				"Featured on artstation",
				R.drawable.ai_artist_style_featured_on_artstation_sea
			),
			AIArtistStyle(
				52,
				"artstation_hq",
				"Artstation HQ",
				R.drawable.ai_artist_style_artstation_hq_sea
			),
			AIArtistStyle(
				53,
				"trending_artstation",
				"Trending artstation",
				R.drawable.ai_artist_style_trending_artstation_sea
			),
			AIArtistStyle(
				54,
				"night_city",
				"Night City",
				R.drawable.ai_artist_style_night_city_sea
			),
			AIArtistStyle(
				55,
				"banksy",
				"Banksy",
				R.drawable.ai_artist_style_banksy_sea
			),
			AIArtistStyle(
				56,
				"picasso",
				"Picasso",
				R.drawable.ai_artist_style_picasso_sea
			),
			AIArtistStyle(
				57,
				"made_of_beads_and_yarn",
				"Made of beads and yarn",
				R.drawable.ai_artist_style_made_of_beads_and_yarn_sea,
			),
			AIArtistStyle(
				58,
				"chiaroscuro",
				"Chiaroscuro",
				R.drawable.ai_artist_style_chiaroscuro_sea
			),
			AIArtistStyle(
				59,
				"impressionism",
				"Impressionism",
				R.drawable.ai_artist_style_impressionism_sea
			),
			AIArtistStyle(
				60,
				"photorealistic",
				"Photorealistic",
				R.drawable.ai_artist_style_photorealistic_sea
			),
			AIArtistStyle(
				61,
				"woodcut",
				"Woodcut",
				R.drawable.ai_artist_style_woodcut_sea
			),
			AIArtistStyle(
				62,
				"made_of_wrought_iron",
				"Made of wrought iron",
				R.drawable.ai_artist_style_made_of_wrought_iron_sea
			),
			AIArtistStyle(
				63,
				"wavy",
				"Wavy",
				R.drawable.ai_artist_style_wavy_sea
			),
			AIArtistStyle(
				64,
				"psychedelic",
				"Psychedelic",
				R.drawable.ai_artist_style_psychedelic_sea
			),
			AIArtistStyle(
				65,
				"detailed",
				"Detailed",
				R.drawable.ai_artist_style_detailed_sea
			),
			AIArtistStyle(
				66,
				"dutch_golden_age",
				"Dutch golden age",
				R.drawable.ai_artist_style_dutch_golden_age_sea
			),
			AIArtistStyle(
				67,
				"ink_drawing",
				"Ink drawing",
				R.drawable.ai_artist_style_ink_drawing_sea
			),
			AIArtistStyle(
				68,
				"flat_shading",
				"Flat shading",
				R.drawable.ai_artist_style_flat_shading_sea
			),
			AIArtistStyle(
				69,
				"cgsociety",
				"CGSociety",
				R.drawable.ai_artist_style_cgsociety_sea
			),
			AIArtistStyle(
				70,
				"hyperrealism",
				"Hyperrealism",
				R.drawable.ai_artist_style_hyperrealism_sea
			)
		)
		
		/**
		 * Turns a stored id back into its style by a linear scan through getList that returns on
		 * the first matching id; with ids 1 to 70 in order, id 1 is found after one comparison and
		 * id 70 after seventy.
		 */
		fun getById(id: Int): AIArtistStyle? {
			
			for (it in getList()) {
				// The first match wins, so if two entries ever shared an id, the later one could
				// never be returned.
				if (it.id == id)
					return it
			}
			// Reached for any id outside 1 to 70, such as 0, a negative value or 71, so callers
			// must handle null and cannot assume that every stored id still exists.
			return null
		}
		
		/**
		 * Returns the backing array itself, not a copy, so a value assigned through it is what
		 * getById and every later caller see, since getById also reads through this method.
		 */
		fun getList() = list
	}
}
