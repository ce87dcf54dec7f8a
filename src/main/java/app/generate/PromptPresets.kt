/*
 * Supplies fixed sample text-to-image prompts and a set of style tags. Twelve prompt texts are
 * private compile-time constants, and the public prompts list holds twelve entries written out as
 * string literals in the same order. Each list is built by spreading an array into
 * persistentListOf, which gives a read-only ImmutableList whose indexes stay fixed. A separate
 * private list pairs each style tag's identifier with a display name through KeyTag. Both lists
 * are created once, when the object is first accessed, and are not changed afterwards.
 */
package app.generate

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object PromptPresets {
    /**
     * Subway scene. The parenthesised phrase ending in :2 stays plain text, because nothing in
     * this object parses weight markers. It ends with the common quality tail: highly detailed,
     * photorealistic, Ultra High Definition, sharp focus, ultra realistic, photorealistic,
     * realism.
     */
    private const val SUBWAY_GIRL_PROMPT =
        "a young thin modest shy girl, short red hair, realistic most beautiful girl, in a red short dress, standing in the middle of a subway, (black robots sitting around:2), androids.,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism"
    /**
     * Underwater violinist portrait. The run from the first "sf, intricate artwork masterpiece" to
     * "ultra high quality model" appears twice, so both copies must be edited to keep them alike.
     * The text has no common quality tail.
     */
    private const val VIOLIN_GIRL_PROMPT =
        "portrait of A girl in blue halter dress, long hair,playing sightling golden violin, cover by golden bubbles, underwater, extremely smooth, fluid, 3d fractals, light particles, alcohol ink, shimmering, dreamy glow, conceptual art by alberto seveso, anna dittmann, arthur rackham, 16k, sf, intricate artwork masterpiece, golden ratio, intricate, epic, by artgerm, h. r. giger and beksinski, highly detailed, vibrant, production cinematic character render, ultra high quality model, sf, intricate artwork masterpiece, ominous, matte painting movie poster, golden ratio, intricate, epic, by artgerm, h. r. giger and beksinski, highly detailed, vibrant, production cinematic character render, ultra high quality model"
    /**
     * Glowing male portrait. Its tail is a shorter form of the common one: it starts with
     * Mysterious and drops both photorealistic tags and ultra realistic.
     */
    private const val GLOWING_MALE_PROMPT =
        "photorealistic perfect male, centred, looking forward, ultra realistic perfect eyes, inner glowing vascular system and translucent skin and flesh, surreal, flowing floating black hair, stained glass, cinematic, Film light, bathing in light,  by Alphonse Mucha, Mysterious,highly detailed,Ultra High Definition,sharp focus,realism"
    /**
     * Ink-style eagle illustration. It ends with Mysterious followed by the full common quality
     * tail, the same tail the subway and ghostly prompts use.
     */
    private const val INK_EAGLE_PROMPT =
        "pen and ink, liquid ink, best quality, double exposure, vintage triadic black colors, single sinister eagle on a tree branch close up, sinister, detailed image, Craola, Dan Mumford, Andy Kehoe, 2d, flat, vintage, art on a cracked paper, patchwork, , storybook detailed illustration, cinematic, ultra highly detailed, mystical, luminism, vibrant colors, complex background, Mysterious,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism"
    /**
     * Alien portrait. Its tail leaves out the first photorealistic of the common tail and adds
     * glowing light and volumetric lighting after realism.
     */
    private const val ALIEN_GIRL_PROMPT =
        "portrait, breathtaking Masterpiece, Best Quality, Alien from the planet Mars, transparent organic skin, like a jellyfish and prawn, purple bioluminescent patterns glowing in the dark, 32k,prisma colors,aquatic colors theme,beautiful toned shiny wet kraken alien girl with tentacles, bright face,photorealistic cute and fierce,rising from the ocean, rich deep colors background,highly detailed,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism,glowing light,volumetric lighting"
    /**
     * The shortest preset, a futuristic car. It ends in a studio tail (trending on artstation,
     * sharp focus, studio photo, intricate details, highly detailed, then an artist credit). The
     * chicken prompt repeats this tail, and the plant prompt uses it without its first tag.
     */
    private const val SPORT_CAR_PROMPT =
        "future sport car, mech style , cyberpunk style, trending on artstation, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski"
    /**
     * Cartoon diving chicken. It ends with the same studio tail as the sport-car prompt, word for
     * word.
     */
    private const val DIVING_CHICKEN_PROMPT =
        "Diving chicken, wearing swimming glasses, centred, crazy chicken diving with diving goggles, cartoon, colorful, under water as background, marine creatures, air bubbles, fishes, lens flare, Miki Asai Macro photography, close-up, hyper detailed, trending on artstation, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski"
    /**
     * Surreal volcano and geode scene. It has no quality tail and ends with a run of style credits
     * instead.
     */
    private const val VOLCANO_GEODE_PROMPT =
        "ominous alternative vermeer lighting, a silver chrome liquid geode portrait, a volcano erupting at night, spewing magma, a darker whiter miter lighter fighter, plight, girl, unilateral, contact: cigarette dust mite snowflake macro, punctuated by a collapsing futuristic metropolis, in a stunning example of nature's butter artistry by klimt, by hokusai on acid, by dan mumford, from craola, for gucci"
    /**
     * Fantasy portrait with one phrase marked :2. Like the violin and volcano texts, it ends
     * without the common quality tail.
     */
    private const val FANTASY_GIRL_PROMPT =
        "portrait of a korean large-eyed girl, hyper detailed face, slender and small face, very glossy and shiny skin, slight smile, dark moody quality, Fantasy art, digital art, delicate lines and textures, realistic and dreamy art, art of imaginative motifs, long white sight hair, beautiful detailed clothes, short skirt, hands on ground, best novel illustration scene, Lovely, sweet, pretty, a drop of tear, sitting, fantasy-like wind effects, divine sacrifice scenery, Unrealistic iridescent sky landscape, detailed background, dynamic pose, (mysterious animals:2), surrealism, cinematic, rough shadows, vivid colors, three-dimensional lighting, a lively and deep art, highly details, best Quality, volume lighting, eyes are bilateral symmetry, correct limb"
    /**
     * Ghostly figure in an ink-painting style. It ends with a run of resolution tags followed by
     * the full common quality tail.
     */
    private const val GHOSTLY_GIRL_PROMPT =
        "3d pale white ghostly girl, messy glassy white bun hair, low-cut top,  alcohol ink, , red orange maroon, Encaustic paint. ink painting,  Rich colors, apocalypse's fairytale, arms back and body leaning forward, Fantasy Dream Art, smoky forest silhouette, Shadow play, light, mist, moody,  mysterious, glossy hair, earthy, vivid cinematic, Film light, Hyper detailed, Hyper realistic, masterpiece, atmospheric, High resolution, Vibrant, High contrast, dark angle, art by Koos Roos, 8k, HDR, 500px,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism"
    /**
     * Paint-drops portrait. Three phrases carry :4 markers, and its tail leaves out the second
     * photorealistic of the common quality tail.
     */
    private const val PAINT_DROPS_GIRL_PROMPT =
        "full color painting a painting red head girl, photorealistic face, (close eyes:4), portrait, cover by colorful drops of paint,(Graffiti art:4), (by Carne Griffiths:4),into the sea background, insane details, intricate details, hyperdetailed, low contrast, soft cinematic light, exposure blend, hdr, front,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,realism"
    /**
     * Plant creature. It opens with a :2 phrase and single++, then has the studio tail without
     * "trending on artstation", then the full common tail. As a result, tags such as highly
     * detailed and sharp focus appear more than once.
     */
    private const val PLANT_CREATURE_PROMPT =
        "(a cute happy plant creature:2), single++,warm color,dreamy glow,by  Martin Wittfooth, Fantasy,Magic,Artistic,ultra highly detailed, detailed digital painting, highly detailed, intricated, intricated pose, clarity, high quality,Watercolor, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism"

    /**
     * Public list of twelve prompts, one per constant above and in the same order. The entries are
     * literals rather than references to those constants, so changing a constant leaves this list
     * unchanged; keeping the two matching means editing both. The first entry is split into two
     * literals joined with +, and Kotlin joins them into a single string at compile time. The
     * spread operator passes the array's elements to persistentListOf as varargs. The result is an
     * ImmutableList, so callers can read entries by index but cannot add, remove or reorder them.
     */
    val prompts: ImmutableList<String> = persistentListOf(
        *arrayOf(
            "a young thin modest shy girl, short red hair, realistic most beautiful girl, in a red short dress, standing in the middle of a subway, (black robots sitting around:2), androids." +
                    ",highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism",
            "portrait of A girl in blue halter dress, long hair,playing sightling golden violin, cover by golden bubbles, underwater, extremely smooth, fluid, 3d fractals, light particles, alcohol ink, shimmering, dreamy glow, conceptual art by alberto seveso, anna dittmann, arthur rackham, 16k, sf, intricate artwork masterpiece, golden ratio, intricate, epic, by artgerm, h. r. giger and beksinski, highly detailed, vibrant, production cinematic character render, ultra high quality model, sf, intricate artwork masterpiece, ominous, matte painting movie poster, golden ratio, intricate, epic, by artgerm, h. r. giger and beksinski, highly detailed, vibrant, production cinematic character render, ultra high quality model",
            "photorealistic perfect male, centred, looking forward, ultra realistic perfect eyes, inner glowing vascular system and translucent skin and flesh, surreal, flowing floating black hair, stained glass, cinematic, Film light, bathing in light,  by Alphonse Mucha, Mysterious,highly detailed,Ultra High Definition,sharp focus,realism",
            "pen and ink, liquid ink, best quality, double exposure, vintage triadic black colors, single sinister eagle on a tree branch close up, sinister, detailed image, Craola, Dan Mumford, Andy Kehoe, 2d, flat, vintage, art on a cracked paper, patchwork, , storybook detailed illustration, cinematic, ultra highly detailed, mystical, luminism, vibrant colors, complex background, Mysterious,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism",
            "portrait, breathtaking Masterpiece, Best Quality, Alien from the planet Mars, transparent organic skin, like a jellyfish and prawn, purple bioluminescent patterns glowing in the dark, 32k,prisma colors,aquatic colors theme,beautiful toned shiny wet kraken alien girl with tentacles, bright face,photorealistic cute and fierce,rising from the ocean, rich deep colors background,highly detailed,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism,glowing light,volumetric lighting",
            "future sport car, mech style , cyberpunk style, trending on artstation, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski",
            "Diving chicken, wearing swimming glasses, centred, crazy chicken diving with diving goggles, cartoon, colorful, under water as background, marine creatures, air bubbles, fishes, lens flare, Miki Asai Macro photography, close-up, hyper detailed, trending on artstation, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski",
            "ominous alternative vermeer lighting, a silver chrome liquid geode portrait, a volcano erupting at night, spewing magma, a darker whiter miter lighter fighter, plight, girl, unilateral, contact: cigarette dust mite snowflake macro, punctuated by a collapsing futuristic metropolis, in a stunning example of nature's butter artistry by klimt, by hokusai on acid, by dan mumford, from craola, for gucci",
            "portrait of a korean large-eyed girl, hyper detailed face, slender and small face, very glossy and shiny skin, slight smile, dark moody quality, Fantasy art, digital art, delicate lines and textures, realistic and dreamy art, art of imaginative motifs, long white sight hair, beautiful detailed clothes, short skirt, hands on ground, best novel illustration scene, Lovely, sweet, pretty, a drop of tear, sitting, fantasy-like wind effects, divine sacrifice scenery, Unrealistic iridescent sky landscape, detailed background, dynamic pose, (mysterious animals:2), surrealism, cinematic, rough shadows, vivid colors, three-dimensional lighting, a lively and deep art, highly details, best Quality, volume lighting, eyes are bilateral symmetry, correct limb",
            "3d pale white ghostly girl, messy glassy white bun hair, low-cut top,  alcohol ink, , red orange maroon, Encaustic paint. ink painting,  Rich colors, apocalypse's fairytale, arms back and body leaning forward, Fantasy Dream Art, smoky forest silhouette, Shadow play, light, mist, moody,  mysterious, glossy hair, earthy, vivid cinematic, Film light, Hyper detailed, Hyper realistic, masterpiece, atmospheric, High resolution, Vibrant, High contrast, dark angle, art by Koos Roos, 8k, HDR, 500px,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism",
            "full color painting a painting red head girl, photorealistic face, (close eyes:4), portrait, cover by colorful drops of paint,(Graffiti art:4), (by Carne Griffiths:4),into the sea background, insane details, intricate details, hyperdetailed, low contrast, soft cinematic light, exposure blend, hdr, front,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,realism",
            "(a cute happy plant creature:2), single++,warm color,dreamy glow,by  Martin Wittfooth, Fantasy,Magic,Artistic,ultra highly detailed, detailed digital painting, highly detailed, intricated, intricated pose, clarity, high quality,Watercolor, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism",
        )
    )

    /**
     * Private list of five style tags, each a KeyTag built with named arguments. Each id uses
     * underscores where its name uses a space or a hyphen. For example, close_up_textures has the
     * name "close-up textures", and hyperdetailed is the same in both fields. As with prompts, the
     * array is spread into persistentListOf, which gives a read-only list in the order the tags
     * are written.
     */
    private val stylePreset: ImmutableList<KeyTag> = persistentListOf(
        *arrayOf(
            KeyTag(
                id = "hyperdetailed",
                name = "hyperdetailed",
            ),
            KeyTag(
                id = "ultra_detail",
                name = "ultra detail",
            ),
            KeyTag(
                id = "close_up_textures",
                name = "close-up textures",
            ),
            KeyTag(
                id = "sharp_focus",
                name = "sharp focus",
            ),
            KeyTag(
                id = "highly_detailed",
                name = "highly detailed",
            ),
        )
    )
}
