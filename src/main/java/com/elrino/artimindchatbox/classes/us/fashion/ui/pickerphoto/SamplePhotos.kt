/*
 * Builds the photo tips card in Compose. SamplePhotos draws one gendered section: an icon and
 * title row, a grey description, then a four-column grid of cropped sample images.
 * UnderstandButton wraps a bold title, a female section, a male section and a classic Android
 * Button in a dark card. The button's click is passed back through onUnderStand, which is how the
 * hosting dialog learns to close.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto

import android.widget.Button
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.di.FontIds as AppFontResources
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.di.ColorRes
import app.di.DrawableRes
import app.di.IdsMain
import app.theme.ThemeColors

/**
 * Each entry in samplePhotos must be a drawable resource id, because it goes straight into
 * painterResource.
 */
@Composable
fun SamplePhotos(
    isFemale: Boolean,
    samplePhotos: ImmutableList<Int>,
    modifier: Modifier = Modifier,
) {
    // The icon, title and description all switch on the same isFemale flag, so a section never
    // mixes female and male resources.
    val genderIcon = if (isFemale) {
        DrawableRes.icFemale
    } else {
        DrawableRes.icMale
    }

    val title = if (isFemale) {
        IdsMain.femaleTitle
    } else {
        IdsMain.maleTitle
    }

    val description = if (isFemale) {
        IdsMain.femaleDescription
    } else {
        IdsMain.maleDescription
    }

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A Spacer has zero size by default, so the top padding alone gives it 24dp of height and
        // opens a gap above the header row.
        Spacer(modifier = Modifier.padding(top = 24.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = genderIcon),
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = stringResource(id = title),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 15.sp,
                    fontFamily = ThemeColors.sliderThumb,
                    lineHeight = 22.sp,
                )
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The description uses a muted grey (0xFFB9B9C7) and a smaller 13sp size so it reads as
        // secondary to the white title.
        Text(
            text = stringResource(id = description),
            style = TextStyle(
                color = Color(0xFFB9B9C7),
                fontSize = 13.sp,
                fontFamily = ThemeColors.placeholder,
                lineHeight = 16.sp,
            )
        )

        Spacer(modifier = Modifier.height(12.dp))

        // With Fixed(4) and 12dp spacing, each cell is (width − 36dp) / 4, so four photos fill
        // exactly one row. For example, 328dp of width gives 73dp cells; a fifth photo would start
        // a second row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // With aspectRatio(0.6f), height is width / 0.6, so a 73dp cell is about 122dp tall.
            // Crop scales the image to fill that box and trims what overflows, and clip rounds the
            // corners of the result.
            items(samplePhotos) { photo ->
                Image(
                    painter = painterResource(id = photo),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .aspectRatio(0.6f),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Card content runs in a column scope, which is why the children below can call
 * align(Alignment.CenterHorizontally).
 */
@Composable
fun UnderstandButton(
    onUnderStand: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF141414))
    ) {
        Text(
            text = stringResource(IdsMain.tipsTitle),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeColors.sliderThumb,
                lineHeight = 22.sp,
            )
        )

        // Both sample lists are fixed here at four drawables each, which matches the four grid
        // columns. The female section always comes first.
        SamplePhotos(
            isFemale = true,
            samplePhotos = persistentListOf(
                DrawableRes.femaleSample1,
                DrawableRes.femaleSample2,
                DrawableRes.femaleSample3,
                DrawableRes.femaleSample4
            ),
        )

        SamplePhotos(
            isFemale = false,
            samplePhotos = persistentListOf(
                DrawableRes.maleSample1,
                DrawableRes.maleSample2,
                DrawableRes.maleSample3,
                DrawableRes.maleSample4
            )
        )

        // The factory runs once, when the view is created. The click listener therefore keeps the
        // onUnderStand lambda from that moment, since no update block swaps it for a later one.
        AndroidView(
            factory = { context ->
                Button(context).apply {
                    setText(IdsMain.understandText)
                    setTextColor(ContextCompat.getColor(context, ColorRes.buttonText))
                    setBackgroundResource(DrawableRes.bgButton)
                    // Turning off all caps keeps the button text in the string resource's own
                    // case, not uppercased by the Button default.
                    isAllCaps = false
                    typeface = ResourcesCompat.getFont(context, AppFontResources.buttonFont)
                    // The plain-float setter treats the value as sp, so this matches the 16sp
                    // scale used by the Compose texts.
                    textSize = 16f
                    setOnClickListener { onUnderStand() }
                }
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
        )
    }
}
