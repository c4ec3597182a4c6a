package vb;

import cc.v_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@v_2(b_2.class)
public @interface d_2 { }
