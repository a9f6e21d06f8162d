/* Stand-in for custom-qr-generator's vector styles (see QrData.kt): colours and the centre logo. */
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color
import android.graphics.drawable.Drawable

sealed class QrVectorColor(val color: Int) {
    class Solid(color: Int) : QrVectorColor(color)
    object Unspecified : QrVectorColor(Color.TRANSPARENT)
}

class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK),
    val light: QrVectorColor = QrVectorColor.Unspecified,
    val ball: QrVectorColor = QrVectorColor.Unspecified,
)

sealed class QrVectorLogoPadding(val value: Float) {
    class Natural(value: Float) : QrVectorLogoPadding(value)
    object Empty : QrVectorLogoPadding(0f)
}

sealed class QrVectorLogoShape {
    object Default : QrVectorLogoShape()
    object Circle : QrVectorLogoShape()
}

/** A logo in the code's centre: [size] and the [padding] around it are fractions of the code's side. */
class QrVectorLogo(
    val drawable: Drawable? = null,
    val size: Float = 0.25f,
    val padding: QrVectorLogoPadding = QrVectorLogoPadding.Empty,
    val shape: QrVectorLogoShape = QrVectorLogoShape.Default,
    val backgroundColor: QrVectorColor = QrVectorColor.Unspecified,
)
