/* Stand-in for custom-qr-generator's vector QR drawable (see QrData.kt), drawn with ZXing. */
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class QrVectorOptions private constructor(val padding: Float, val logo: QrVectorLogo?, val colors: QrVectorColors) {
    class Builder {
        private var padding = 0f
        private var logo: QrVectorLogo? = null
        private var colors = QrVectorColors()

        fun setPadding(padding: Float) = apply { this.padding = padding }
        fun setLogo(logo: QrVectorLogo) = apply { this.logo = logo }
        fun setColors(colors: QrVectorColors) = apply { this.colors = colors }
        fun build() = QrVectorOptions(padding, logo, colors)
    }
}

/** The code of [data] as a drawable: dark modules on white, the logo (if any) in the centre. */
fun QrCodeDrawable(data: QrData, options: QrVectorOptions = QrVectorOptions.Builder().build()): Drawable {
    val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, EncodeHintType.MARGIN to 0)
    val matrix = QRCodeWriter().encode(data.encoded, BarcodeFormat.QR_CODE, 0, 0, hints)
    val module = 8
    val border = (matrix.width * module * options.padding).toInt()
    val side = matrix.width * module + 2 * border
    // A fixed bitmap of 8 pixels per module, unlike the library's vector drawable, which draws to
    // whatever bounds it is given.
    val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    // Only the dark colour is used: the light and ball colours and the logo shape are ignored,
    // while the library paints each of them.
    val paint = Paint().apply { color = options.colors.dark.color }
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) if (matrix[x, y]) {
        val left = (border + x * module).toFloat()
        val top = (border + y * module).toFloat()
        canvas.drawRect(left, top, left + module, top + module, paint)
    }
    options.logo?.let { logo ->
        val logoSide = (side * logo.size).toInt()
        val start = (side - logoSide) / 2
        if (logo.backgroundColor != QrVectorColor.Unspecified) {
            canvas.drawRect(start.toFloat(), start.toFloat(), (start + logoSide).toFloat(), (start + logoSide).toFloat(),
                Paint().apply { color = logo.backgroundColor.color })
        }
        val inset = (logoSide * logo.padding.value / 2).toInt()
        logo.drawable?.apply {
            setBounds(start + inset, start + inset, start + logoSide - inset, start + logoSide - inset)
            draw(canvas)
        }
    }
    return BitmapDrawable(null, bitmap)
}
