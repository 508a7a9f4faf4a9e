package ru.syneren.eshop

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.syneren.eshop.ui.Dependencies
import ru.syneren.eshop.ui.NavigationAction
import ru.syneren.eshop.ui.Router
import ru.syneren.eshop.ui.board.list.BoardListFragment

/**
 * The launcher: creates the app's dependencies and router, and opens the board list as the root
 * screen. Screens are shown in the activity's content frame.
 */
class MainActivity : AppCompatActivity() {
    lateinit var dependencies: Dependencies
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        dependencies = Dependencies(applicationContext, Router(this, android.R.id.content))
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            dependencies.router.navigateTo(NavigationAction(BoardListFragment.Args(), false))
        }
    }
}
