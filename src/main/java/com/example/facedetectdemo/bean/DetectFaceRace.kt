/*
 * Pairs a race type string with its probability, compared by value.
 */
package com.example.facedetectdemo.bean

data class DetectFaceRace(
    val type: String,
    val probability: Double
)
