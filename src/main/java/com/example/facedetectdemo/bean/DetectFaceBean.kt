/*
 * Pairs the face_num count with a list of per-face records; nothing checks that they agree.
 */
package com.example.facedetectdemo.bean

data class DetectFaceBean(
    val face_num: Int,//识别到的人脸数目
    val face_list: List<DetectFaceBase>
)
