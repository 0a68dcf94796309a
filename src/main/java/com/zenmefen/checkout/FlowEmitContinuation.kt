package com.zenmefen.checkout
