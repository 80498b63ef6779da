package com.zalnoza.component.provider;

import androidx.core.content.FileProvider;

// 内容提供者， 用于打开本地file文件
public class OpenLocalFileProvider extends FileProvider {
}
