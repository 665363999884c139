/*
 * Read-only pair of a question type id and its display name.
 */
package com.welvirex.bigoedx.entity;

public class QuestionTypeBean {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
