/*
 * Holds a face box as left, top, width and height, plus a rotation value.
 */
package com.example.facedetectdemo.bean

data class DetectFaceLocation(
    val left: Double,
    val top: Double,
    val width: Double,
    val height: Double,
    val rotation: Double
)
