/*
 * Holds a face's yaw, pitch and roll angles as immutable doubles.
 */
package com.example.facedetectdemo.bean

data class DetectFaceAngle(
    val yaw: Double,
    val pitch: Double,
    val roll: Double
)
