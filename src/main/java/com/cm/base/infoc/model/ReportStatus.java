package com.cm.base.infoc.model;

public enum ReportStatus {
    OPEN,
    CLOSED
}
