/*
 * A mutable 2D float vector: set and add change this instance and return it so calls can be
 * chained, while subtract, getDistance, getNormalized and getSignedAngleBetween build new vectors
 * and leave their arguments as they were.
 */
package com.miteren.nersurylerning.drawing;

public class Vector2D {
    private float x;
    private float y;

    public Vector2D() { }

    public Vector2D(Vector2D v) {
        x = v.x;
        y = v.y;
    }

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getLength() {
        return (float) Math.sqrt(x * x + y * y);
    }

    public Vector2D set(Vector2D v) {
        x = v.getX();
        y = v.getY();
        return this;
    }

    public Vector2D set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2D add(Vector2D v) {
        x += v.getX();
        y += v.getY();
        return this;
    }

    public static Vector2D subtract(Vector2D v1, Vector2D v2) {
        return new Vector2D(v1.x - v2.x, v1.y - v2.y);
    }

    public static float getDistance(Vector2D v1, Vector2D v2) {
        return subtract(v1, v2).getLength();
    }

    /**
     * Returns atan2 of v2 minus atan2 of v1 with no wrapping, so the result can range from -2π to
     * 2π; e.g. v1 (0,-1) and v2 (0,1) give π/2 - (-π/2) = π.
     */
    public static float getSignedAngleBetween(Vector2D v1, Vector2D v2) {
        v1 = getNormalized(v1);
        v2 = getNormalized(v2);
        return (float) (Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x));
    }

    public static Vector2D getNormalized(Vector2D v) {
        float length = v.getLength();
        // A zero vector has no direction, so it maps to (0,0) rather than dividing by zero.
        if (length == 0) return new Vector2D();
        return new Vector2D(v.x / length, v.y / length);
    }

    @Override
    public String toString() {
        return String.format("(%.4f, %.4f)", x, y);
    }
}
