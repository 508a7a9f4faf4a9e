// Stand-in for ML Kit barcode scanning (not served): the options a scanner client is made with.
package com.google.mlkit.vision.barcode

class BarcodeScannerOptions private constructor(val formats: Int) {
    class Builder {
        private var formats = 0

        fun setBarcodeFormats(format: Int) = apply { formats = format }

        fun build() = BarcodeScannerOptions(formats)
    }
}
