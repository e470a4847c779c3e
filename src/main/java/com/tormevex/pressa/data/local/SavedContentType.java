package com.tormevex.pressa.data.local;

/**
 * Enum class representing the types of saved content.
 *
 * This enum is used to categorize different types of saved content within the application.
 *
 * JOURNAL Represents a journal-type content.
 * EBOOK Represents an eBook-type content.
 * ABOOK Represents an audiobook-type content.
 */
public enum SavedContentType {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal-based values.
     */
    JOURNAL, EBOOK, ABOOK
}
