package app.database.dao

import androidx.sqlite.SQLiteConnection

                /* Left out of the build (README): imports used only by left-out TransactionLambda cases (Compose animation copies), which no served version exposes.
import app.holder.FlagConfig
import concurrent.CoroutineScope
import concurrent.CoroutineStartMode
import concurrent.CoroutineLauncher
                */

import com.zenmefen.database.entities.ModifierItemDb
import com.zenmefen.database.entities.StoreDb

                /* Left out of the build (README): imports used only by left-out TransactionLambda cases (Compose animation copies), which no served version exposes.
import disposal.DisposeAction
                */

                /* Left out of the build (README): imports used only by left-out TransactionLambda cases (Compose animation copies), which no served version exposes.
import animation.AnimationHandle
import animation.AnimationHost
import animation.AnimationItem
import animation.AnimationNode
import animation.AnimationEntry

import transitions.NodeAnimationJob
                */

// Cases 0-3 run a DAO adapter on the connection; the others register state and return its dispose handle.
class TransactionLambda(val caseIndex: Int, val receiver: Any? , val argument: Any?) : (Any?) -> Any? {

    /**
     * caseIndex picks both the branch and the expected types. receiver and argument are
     * force-unwrapped and cast, so a null throws NullPointerException and a mismatched type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {

                (receiver!! as ModifierItemDaoImpl).deleteAdapter.handle((p1 as SQLiteConnection), (argument!! as ModifierItemDb))
                Unit
            }
            1 -> {

                (receiver!! as ModifierItemDaoImpl).insertionAdapter.insert((p1 as SQLiteConnection), (argument!! as Array<out ModifierItemDb>))
                Unit
            }

            2 -> {

                (receiver!! as StoreDaoImpl).deleteAdapter.handle((p1 as SQLiteConnection), (argument!! as StoreDb))
                Unit
            }
            3 -> {

                (receiver!! as StoreDaoImpl).insertionAdapter.insert((p1 as SQLiteConnection), (argument!! as Array<out StoreDb>))
                Unit
            }

            /* Left out of the build (README): no project code constructs TransactionLambda with this index (DAOs pass 0-3); it copies Compose animation's transition/AnimatedContent internals, which no served version exposes.
            4 -> {

                // The item is added before active becomes true, so the list already holds it when
                // the flag changes.
                val host = receiver!! as AnimationHost
                host.items.add((argument!! as AnimationItem))
                host.active.value = true
                FlagConfig(8, host, (argument!! as AnimationItem))
            }
            */
            /* Left out of the build (README): no project code constructs TransactionLambda with this index (DAOs pass 0-3); it copies Compose animation's transition/AnimatedContent internals, which no served version exposes.
            5 -> {

                CoroutineLauncher.launch((receiver!! as CoroutineScope), null, CoroutineStartMode.UNDISPATCHED, NodeAnimationJob((argument!! as AnimationNode),null), 1)
                // The returned DisposeAction is built without any reference to the launched job.
                DisposeAction(2)
            }
            */

            /* Left out of the build (README): no project code constructs TransactionLambda with this index (DAOs pass 0-3); it copies Compose animation's transition/AnimatedContent internals, which no served version exposes.
            6 -> {

                (receiver!! as AnimationNode).entries.add((argument!! as AnimationEntry))
                FlagConfig(11, (receiver!! as AnimationNode),(argument!! as AnimationEntry))
            }
            */

            /* Left out of the build (README): no project code constructs TransactionLambda with this index (DAOs pass 0-3); it copies Compose animation's transition/AnimatedContent internals, which no served version exposes.
            7 -> {

                (receiver!! as AnimationNode).children.add((argument!! as AnimationNode))
                FlagConfig(9, (receiver!! as AnimationNode),(argument!! as AnimationNode))
            }
            */
            else -> {
                /* Left out of the build (README): no project code constructs TransactionLambda with this index (DAOs pass 0-3); it copies Compose animation's transition/AnimatedContent internals, which no served version exposes.

                // Any other index, including negative ones, lands here and needs an AnimationNode
                // receiver and an AnimationHandle argument.
                FlagConfig(10, (receiver!! as AnimationNode),(argument!! as AnimationHandle))
                */
            }
        }
    }
}
