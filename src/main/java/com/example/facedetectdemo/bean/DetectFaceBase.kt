package com.example.facedetectdemo.bean

/**
 * Equality compares every field, so matching face_token alone does not make two results equal.
 */
data class DetectFaceBase(
    val face_token: String,//face_token是识别出来的人脸唯一标志
    val location: DetectFaceLocation,
    val face_probability: Double,//人脸置信度
    val angle: DetectFaceAngle,//估计人脸角度
    val age: Double,//年龄
    val beauty: Double,//美丑打分
    val expression: DetectFaceExpression,//表情
    val gender: DetectFaceGender,//性别
    val race: DetectFaceRace//人种
)
