package com.cm.base.infoc.model;

public enum UploadPolicy {
    All
}
