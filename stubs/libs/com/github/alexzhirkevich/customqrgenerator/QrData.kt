/*
 * Stand-in for the QR code generator library com.github.alexzhirkevich:custom-qr-generator, which is
 * served by JitPack only: the members the app calls, drawing with ZXing (a Maven Central package).
 */
package com.github.alexzhirkevich.customqrgenerator

/** What a QR code holds: its text. */
sealed class QrData(val encoded: String) {
    class Text(value: String) : QrData(value)
    class Url(url: String) : QrData(url)
}
