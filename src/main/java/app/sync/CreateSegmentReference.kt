/*
 * Function reference with arity 2 that stands for createSegment in SegmentConstants; invoke
 * returns a new SemaphoreSegment built from the given id, the previous segment or null, and 0.
 * Callers reach it through the shared companion instance.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
), Function2<Long, SemaphoreSegment?, SemaphoreSegment>{


    companion object{
        @JvmField
        val instance: CreateSegmentReference = CreateSegmentReference(2, SegmentConstants::class.java,"createSegment","createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",1)
    }

    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}
