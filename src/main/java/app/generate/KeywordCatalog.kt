/*
 * Holds fixed catalogs of prompt keywords, grouped by category into read-only lists of KeyTag
 * values, each built from a key string and a display string. Nothing here computes anything or
 * changes state: each property is a List built once when the object is first touched, and callers
 * only read it. The categories are independent lists, so the same key or text can appear in more
 * than one of them, and code that merges categories has to handle those repeats. Entry order is
 * the declaration order, which listOf keeps.
 */
package app.generate

/**
 * As a Kotlin object it has a single instance, initialized on first access through JVM class
 * initialization, so every list is built exactly once and shared by every reader.
 */
object KeywordCatalog {
    /**
     * Has 23 entries. One entry's text can hold several comma-separated terms:
     * high-definition,hd,ultra hd is one entry whose key joins every word with underscores, so
     * splitting texts on commas would turn it into three terms. The list is mostly alphabetical,
     * but ultra_detail is appended last, so nothing may assume sorted order.
     */
    val qualityTags: List<KeyTag> = listOf(
        KeyTag("4k", "4k"),
        KeyTag("8k_photography", "8k photography"),
        KeyTag("8k_render", "8k render"),
        KeyTag("architectural_details", "architectural details"),
        KeyTag("close_up_textures", "close-up textures"),
        KeyTag("extremely_smooth", "extremely smooth"),
        KeyTag("geometric_shapes", "geometric shapes"),
        KeyTag("golden_ratio", "golden ratio"),
        KeyTag("high_definition_hd_ultra_hd", "high-definition,hd,ultra hd"),
        KeyTag("highly_detailed", "highly detailed"),
        KeyTag("hyperdetailed", "hyperdetailed"),
        KeyTag("insanely_detailed", "insanely detailed"),
        KeyTag("photorealistic", "photorealistic"),
        KeyTag("realism", "realism"),
        KeyTag("sharp_focus", "sharp focus"),
        KeyTag("special_effects_sfx", "special effects,sfx"),
        KeyTag("storybook_detailed_illustration", "storybook detailed illustration"),
        KeyTag("super_resolution", "super-resolution"),
        KeyTag("surrealism", "surrealism"),
        KeyTag("ultra_high_definition_uhd", "ultra high definition,uhd"),
        KeyTag("ultra_realistic", "ultra realistic"),
        KeyTag("visual_effects_vfx", "visual effects,vfx"),
        KeyTag("ultra_detail", "ultra detail"),
    )

    /**
     * Has 44 entries. Every key is by_ followed by the name in lowercase with underscores, and
     * every text starts with "by ". Keys keep accented letters and hyphens, so they are not plain
     * ASCII identifiers. Names with an apostrophe use a typographic apostrophe in the text but an
     * underscore in the key.
     */
    val paintingArtists: List<KeyTag> = listOf(
        KeyTag("by_ai_weiwei", "by ai weiwei"),
        KeyTag("by_amedeo_modigliani", "by amedeo modigliani"),
        KeyTag("by_banksy", "by banksy"),
        KeyTag("by_claes_oldenburg", "by claes oldenburg"),
        KeyTag("by_daniel_arsham", "by daniel arsham"),
        KeyTag("by_david_hockney", "by david hockney"),
        KeyTag("by_ed_ruscha", "by ed ruscha"),
        KeyTag("by_edvard_munch", "by edvard munch"),
        KeyTag("by_egon_schiele", "by egon schiele"),
        KeyTag("by_frédéric_bazille", "by frédéric bazille"),
        KeyTag("by_frida_kahlo", "by frida kahlo"),
        KeyTag("by_georgia_o_keeffe", "by georgia o’keeffe"),
        KeyTag("by_gustav_klimt", "by gustav klimt"),
        KeyTag("by_henri_de_toulous_lautrec", "by henri de toulouse-lautrec"),
        KeyTag("by_henri_matisse", "by henri matisse"),
        KeyTag("by_jackson_pollock", "by jackson pollock"),
        KeyTag("by_james_rosenquist", "by james rosenquist"),
        KeyTag("by_jasper_johns", "by jasper johns"),
        KeyTag("by_jean_dubuffet", "by jean dubuffet"),
        KeyTag("by_jean-michel_basquiat", "by jean-michel basquiat"),
        KeyTag("by_jenny_holzer", "by jenny holzer"),
        KeyTag("by_jim_dine", "by jim dine"),
        KeyTag("by_joan_miró", "by joan miró"),
        KeyTag("by_keith_haring", "by keith haring"),
        KeyTag("by_liu_bolin", "by liu bolin"),
        KeyTag("by_marc_chagall", "by marc chagall"),
        KeyTag("by_mark_rothko", "by mark rothko"),
        KeyTag("by_mary_cassatt", "by mary cassatt"),
        KeyTag("by_max_ernst", "by max ernst"),
        KeyTag("by_niki_de_saint_phalle", "by niki de saint phalle"),
        KeyTag("by_pablo_picasso", "by pablo picasso"),
        KeyTag("by_paul_cézanne", "by paul cézanne"),
        KeyTag("by_paul_klee", "by paul klee"),
        KeyTag("by_rené_magritte", "by rené magritte"),
        KeyTag("by_richard_hamilton", "by richard hamilton"),
        KeyTag("by_robert_indiana", "by robert indiana"),
        KeyTag("by_robert_rauschenberg", "by robert rauschenberg"),
        KeyTag("by_roy_lichtenstein", "by roy lichtenstein"),
        KeyTag("by_salvador_dali", "by salvador dali"),
        KeyTag("by_tom_wesselmann", "by tom wesselmann"),
        KeyTag("by_vincent_van_gogh", "by vincent van gogh"),
        KeyTag("by_wassily_kandinsky", "by wassily kandinsky"),
        KeyTag("by_willem_de_kooning", "by willem de kooning"),
        KeyTag("by_yoko_ono", "by yoko ono")
    )

    /**
     * Has 22 entries following the same by_ key and "by " text pattern as paintingArtists. One key
     * drops a diacritic that its text keeps, so a key cannot always be rebuilt from its text by
     * lowercasing it and replacing spaces with underscores.
     */
    val photographyArtists: List<KeyTag> = listOf(
        KeyTag("by_alfred_stieglitz", "by alfred stieglitz"),
        KeyTag("by_ansel_adams", "by ansel adams"),
        KeyTag("by_brassai", "by brassaï"),
        KeyTag("by_cindy_sherman", "by cindy sherman"),
        KeyTag("by_diane_arbus", "by diane arbus"),
        KeyTag("by_dorothea_lange", "by dorothea lange"),
        KeyTag("by_edward_weston", "by edward weston"),
        KeyTag("by_garry_winogrand", "by garry winogrand"),
        KeyTag("by_helmut_newton", "by helmut newton"),
        KeyTag("by_henri_cartier-bresson", "by henri cartier-bresson"),
        KeyTag("by_irvin_penn", "by irvin penn"),
        KeyTag("by_julia_margaret_cameron", "by julia margaret cameron"),
        KeyTag("by_lee_friedlander", "by lee friedlander"),
        KeyTag("by_man_ray", "by man ray"),
        KeyTag("by_nan_goldin", "by nan goldin"),
        KeyTag("by_paul_strand", "by paul strand"),
        KeyTag("by_ralph_gibson", "by ralph gibson"),
        KeyTag("by_richard_avedon", "by richard avedon"),
        KeyTag("by_robert_mapplethorpe", "by robert mapplethorpe"),
        KeyTag("by_robert_frank", "by robert frank"),
        KeyTag("by_thomas_struth", "by thomas struth"),
        KeyTag("by_walker_evans", "by walker evans")
    )

    /**
     * Has 34 entries. Keys and texts are case-sensitive as written: octane_Rendering has a capital
     * letter in its key, and black_influence has a capital only in its text, so a lookup that
     * lowercases its input will miss octane_Rendering. The trailing comma after the last entry is
     * allowed by Kotlin and adds no element.
     */
    val renderingStyles: List<KeyTag> = listOf(
        KeyTag("3d_art", "3d art"),
        KeyTag("3d_fractals", "3d fractals"),
        KeyTag("3d_render", "3d render"),
        KeyTag("aerial", "aerial"),
        KeyTag("astrophotography", "astrophotography"),
        KeyTag("bioluminescence", "bioluminescence"),
        KeyTag("blender", "blender"),
        KeyTag("cg_rendering", "cg rendering"),
        KeyTag("cinema4d", "cinema4d"),
        KeyTag("cinematic", "cinematic"),
        KeyTag("clean_lines", "clean lines"),
        KeyTag("concept_art", "concept art"),
        KeyTag("cyberpunk_cyborg", "cyberpunk cyborg"),
        KeyTag("dreamy", "dreamy"),
        KeyTag("dreamy_glow", "dreamy glow"),
        KeyTag("electron", "electron"),
        KeyTag("fantasy_like_wind_effects", "fantasy-like wind effects"),
        KeyTag("intricate_artwork_masterpiece", "intricate artwork masterpiece"),
        KeyTag("minimal_still_life", "minimal still life"),
        KeyTag("mysterious", "mysterious"),
        KeyTag("mystical", "mystical"),
        KeyTag("pixar_style", "pixar style"),
        KeyTag("pixar_trend", "pixar trend"),
        KeyTag("shimmering", "shimmering"),
        KeyTag("simplicity", "simplicity"),
        KeyTag("surreal_art", "surreal art"),
        KeyTag("surreal_still_life", "surreal still life"),
        KeyTag("unreal", "unreal"),
        KeyTag("underwater", "underwater"),
        KeyTag("unity", "unity"),
        KeyTag("vray", "vray"),
        KeyTag("octane_Rendering", "Octane Rendering"),
        KeyTag("black_influence", "Black influence"),
        KeyTag("vector", "vector"),
    )

    /**
     * Has 16 entries. rich_deep_colors and volumetric_lighting appear here and in lightingTypes
     * with identical key and text, so a set built over both lists holds each of them once.
     * vibrant_colors_painting has the same text, vibrant colors, as vibrant_colors in
     * colorEffects: a merge keyed by text keeps one of them, and a merge keyed by key keeps both.
     */
    val paintingTechniques: List<KeyTag> = listOf(
        KeyTag("acrylic_painting", "acrylic painting"),
        KeyTag("acrylic_palette_knife", "acrylic palette knife"),
        KeyTag("alcohol_ink", "alcohol ink"),
        KeyTag("branch_like", "branch-like"),
        KeyTag("chiaroscuro", "chiaroscuro"),
        KeyTag("detailed_acrylic", "detailed acrylic"),
        KeyTag("impressionism", "impressionism"),
        KeyTag("liquid_ink", "liquid ink"),
        KeyTag("pen_and_ink", "pen and ink"),
        KeyTag("pencil_drawing", "pencil drawing"),
        KeyTag("raphael", "raphael"),
        KeyTag("silky", "silky"),
        KeyTag("vintage_triadic_black_colors", "vintage triadic black colors"),
        KeyTag("volumetric_lighting", "volumetric lighting"),
        KeyTag("rich_deep_colors", "rich deep colors"),
        KeyTag("vibrant_colors_painting", "vibrant colors")
    )

    /**
     * Has 15 entries. The key black_and_white,b&w contains a comma and an ampersand, so joining
     * keys with commas and splitting them again would turn this one entry into black_and_white and
     * b&w, and neither matches any key here. In most entries the key is the text with spaces
     * replaced by underscores, for example minimal colors becomes minimal_colors.
     */
    val colorEffects: List<KeyTag> = listOf(
        KeyTag("anaglyph", "anaglyph"),
        KeyTag("autochrome", "autochrome"),
        KeyTag("black_and_white,b&w", "black and white,b&w"),
        KeyTag("holography", "holography"),
        KeyTag("infrared", "infrared"),
        KeyTag("kirlian", "kirlian"),
        KeyTag("minimal_colors", "minimal colors"),
        KeyTag("night_vision", "night vision"),
        KeyTag("polished_reflections", "polished reflections"),
        KeyTag("reduced_glare", "reduced glare"),
        KeyTag("rich_colors", "rich colors"),
        KeyTag("thermography", "thermography"),
        KeyTag("ultraviolet", "ultraviolet"),
        KeyTag("vibrant_colors", "vibrant colors"),
        KeyTag("vivid_colors", "vivid colors")
    )

    /**
     * Has 25 entries. Near-synonyms such as volume_lighting and volumetric_lighting, or
     * neon_ambiance and neon_illumination, are separate entries with distinct keys and are not
     * deduplicated. The key sun_and_moon_ ends with an underscore that its text lacks, and
     * sunlight_spotlight's text packs two comma-separated terms. rich_deep_colors and
     * volumetric_lighting repeat entries from paintingTechniques.
     */
    val lightingTypes: List<KeyTag> = listOf(
        KeyTag("back_light", "back light"),
        KeyTag("bioluminescent_patterns", "bioluminescent patterns"),
        KeyTag("broad_light", "broad light"),
        KeyTag("delicate_lines_and_textures", "delicate lines and textures"),
        KeyTag("dim_light", "dim light "),
        KeyTag("dynamic_lighting", "dynamic lighting"),
        KeyTag("film_light", "film light"),
        KeyTag("flash", "flash "),
        KeyTag("glowing_light", "glowing light"),
        KeyTag("high_contrast", "high contrast"),
        KeyTag("neon_ambiance", "neon ambiance"),
        KeyTag("neon_illumination", "neon illumination"),
        KeyTag("rake_lighting", "rake lighting"),
        KeyTag("rich_deep_colors", "rich deep colors"),
        KeyTag("rim_lighting", "rim lighting"),
        KeyTag("soft_natural_light", "soft natural light"),
        KeyTag("split_light", "split light"),
        KeyTag("studio_light", "studio light"),
        KeyTag("sun_and_moon_", "sun and moon"),
        KeyTag("sunlight_spotlight", "sunlight,spotlight"),
        KeyTag("volume_lighting", "volume lighting"),
        KeyTag("translucent", "translucent"),
        KeyTag("three_dimensional_lighting", "three-dimensional lighting"),
        KeyTag("volumetric_cinematic_perfect_light", "volumetric cinematic perfect light"),
        KeyTag("volumetric_lighting", "volumetric lighting")
    )

    /**
     * Has 18 entries. Keys here may contain digits, a dot and upper-case letters, as in
     * De_Noise_f_5.6_85mm, and the matching texts contain commas inside a single entry. Singular
     * and plural forms such as telephoto_lens and telephoto_lenses are kept as two separate
     * entries.
     */
    val lensTypes: List<KeyTag> = listOf(
        KeyTag("44_2_58mm_f2_lens", "44-2 58mm f2 lens"),
        KeyTag("double_exposure", "double exposure "),
        KeyTag("fish", "fish"),
        KeyTag("gopro", "gopro "),
        KeyTag("lens_flare", "lens flare "),
        KeyTag("long", "long"),
        KeyTag("long_exposures", "long exposures"),
        KeyTag("macro_lenses", "macro lenses"),
        KeyTag("multiple_exposure", "multiple exposure "),
        KeyTag("polarizing_filters", "polarizing filters"),
        KeyTag("telephoto_lens", "telephoto lens "),
        KeyTag("telephoto_lenses", "telephoto lenses"),
        KeyTag("tilt", "tilt"),
        KeyTag("wide", "wide"),
        KeyTag("zoom_lens_", "zoom lens "),
        KeyTag("Cannon_EOS_5D_Mark_III_85mm", "Cannon EOS 5D Mark III, 85mm"),
        KeyTag("De_Noise_f_5.6_85mm", "De-Noise, f 5.6 , 85mm"),
        KeyTag("sigma_lens_ART_50mm", "sigma lens ART 50mm")
    )

    /**
     * Has 29 entries. The first key, 3/4_portrait, contains a slash, so using keys directly in
     * file paths or URLs needs escaping. Overlapping entries such as full_body, full_body_shot and
     * full_shot_angle are kept apart by their keys.
     */
    val portraitShots: List<KeyTag> = listOf(
        KeyTag("3/4_portrait", "3/4 portrait"),
        KeyTag("correct_limb", "correct limb"),
        KeyTag("dynamic_pose", "dynamic pose"),
        KeyTag("expressive_gestures", "expressive gestures"),
        KeyTag("eye_level_shot", "eye-level shot"),
        KeyTag("face_zoom", "face zoom"),
        KeyTag("far_shot_angle", "far-shot angle"),
        KeyTag("full_body", "full body"),
        KeyTag("full_back", "full-back"),
        KeyTag("full_body_shot", "full-body shot"),
        KeyTag("full_shot_angle", "full-shot angle"),
        KeyTag("glamour_shot", "glamour shot"),
        KeyTag("ground_shot_angle", "ground-shot angle"),
        KeyTag("hands_on_ground", "hands on ground"),
        KeyTag("intense_gazes", "intense gazes"),
        KeyTag("long_distance_shots", "long-distance shots"),
        KeyTag("low_angle_shot", "low-angle shot"),
        KeyTag("macro_portraits", "macro portraits"),
        KeyTag("medium_shot_angle", "medium-shot angle"),
        KeyTag("perfect_body_proportions", "perfect body proportions"),
        KeyTag("portrait", "portrait"),
        KeyTag("side_pose", "side pose"),
        KeyTag("stylized_poses", "stylized poses"),
        KeyTag("ultra_wide_angle", "ultra-wide angle"),
        KeyTag("wide_angle_shot", "wide-angle shot"),
        KeyTag("wide_angle_portraits", "wide-angle portraits"),
        KeyTag("zoomed_in_portraits", "zoomed in portraits"),
        KeyTag("side_standing_posture", "side standing posture"),
        KeyTag("centered", "centered")
    )
}
