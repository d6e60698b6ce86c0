/*
 * Callable reference to SegmentConstants.createSegment with arity 2, whose invoke builds a new
 * SemaphoreSegment from an id and an optional previous segment, passing 0 as its third argument.
 * One shared instance lives in the companion object.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * ارجاع به تابع createSegment برای ساخت سگمنت جدید
 */
class CreateSegmentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
), Function2<Long, SemaphoreSegment?, SemaphoreSegment>{

    companion object{
        @JvmField
        val instance: CreateSegmentFunction = CreateSegmentFunction(2, SegmentConstants::class.java,"createSegment","createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",1)
    }

    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}
