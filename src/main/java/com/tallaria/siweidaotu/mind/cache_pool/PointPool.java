/*
 * Static pool of up to 20 reusable PointF objects: obtain reuses a released point or allocates
 * one, free returns it, freeAll drains. SimplePool has no locking.
 */
package com.tallaria.siweidaotu.mind.cache_pool;

import android.graphics.PointF;

import androidx.core.util.Pools;

public class PointPool extends Pools.SimplePool<PointF> {

    public static final int DEFAULT_SIZE = 20;
    private static final PointPool POOL = new PointPool();


    private PointPool() {
        super(DEFAULT_SIZE);
    }

    public static PointF obtain() {
        PointF point = POOL.acquire();
        // A reused point keeps its old coordinates; obtain(x, y) sets them.
        return point == null ? new PointF() : point;
    }

    public static PointF obtain(float x, float y) {
        PointF point = POOL.acquire();
        if (point == null) {
            point = new PointF(x, y);
        } else {
            point.set(x, y);
        }
        return point;
    }


    /**
     * SimplePool throws if the point is already pooled; when the pool is full it drops the point.
     */
    public static void free(PointF point) {
        POOL.release(point);
    }

    /**
     * 清空池中缓存的所有点
     */
    public static void freeAll() {
        PointF pop = null;
        do {
            pop = POOL.acquire();
        } while (pop != null);
    }
}
