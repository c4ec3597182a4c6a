/*
 * Polymorphic qualifier of the InitializedFields hierarchy; with no @Retention it keeps Java's
 * default class-file retention.
 */
package vb;

import org.checkerframework.framework.qual.PolymorphicQualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@PolymorphicQualifier(InitializedFields.class)
public @interface PolyInitializedFields { }
